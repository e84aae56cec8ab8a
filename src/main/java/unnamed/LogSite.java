/*
 * Abstract description of a logging call site, with a shared DEFAULT instance and a toString built
 * from the subclass's class, method, line, file name and path.
 */
package unnamed;

public abstract class LogSite implements LogSiteKey {
    public static final LogSite DEFAULT = new EmptyLogSite();

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLine();

    public abstract String getFileName();

    /**
     * Subclasses that know no path inherit null, which toString treats as absent.
     */
    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(this.getClassName());
        sb.append(", method=");
        sb.append(this.getMethodName());
        sb.append(", line=");
        sb.append(this.getLine());
        // File name and path are printed only when non-null; e.g. a site with neither prints
        // LogSite{ class=A, method=m, line=3 }.
        if (this.getFileName() != null) {
            sb.append(", file=");
            sb.append(this.getFileName());
        }

        if (this.getFilePath() != null) {
            sb.append(", filePath=");
            sb.append(this.getFilePath());
        }

        sb.append(" }");
        return sb.toString();
    }
}
