/*
 * Wraps one progress report as a Runnable, holding the reporter and the upload id so the report
 * can be queued on an executor.
 */
package app.upload.report;

/**
 * （上报当前的上传任务）
 */
public class ReportTask implements Runnable {

    public final UploadReporter reporter;

    public final String uploadId;

    @Override
    public void run() {
        reporter.reportProgress(uploadId);
    }

    public ReportTask(UploadReporter reporter, String uploadId) {
        this.reporter = reporter;
        this.uploadId = uploadId;
    }
}
