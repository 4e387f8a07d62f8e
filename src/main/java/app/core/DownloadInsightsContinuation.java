package app.core;

import java.io.FileNotFoundException;

import lr.c_2;

/**
 * Resumable state for InsightsDownloader.downloadInsights; length is kept across resumes.
 */
public final class DownloadInsightsContinuation extends c_2 {
    public int length;
    public Object result;
    public int label;
    public final InsightsDownloader owner;

    public DownloadInsightsContinuation(InsightsDownloader downloader, c_2 continuation) {
        super(continuation);
        this.owner = downloader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters downloadInsights on the owner; a FileNotFoundException from it passes straight
        // out of this method.
        return this.owner.downloadInsights(this);
    }
}
