package app.bridge;

/**
 * Reports a played level with its score and status.
 */
class ReportLevelTask extends SendAnalyticsTask {

    ReportLevelTask(UnityBridge bridge, String name, int score, int status) {
        super(bridge, "report_level", params("name", name, "score", score, "status", status));
    }
}
