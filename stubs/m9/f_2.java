// Stand-in for Crashlytics' CrashlyticsReport.FilesPayload.File: a file name and its contents.
package m9;

public final class f_2 {
    public final String filename;
    public final byte[] contents;

    public f_2(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
