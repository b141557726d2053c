// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

public class DownloadRequest {
    public final String pkgName;
    public final boolean silent;

    private DownloadRequest(Builder builder) {
        this.pkgName = builder.pkgName;
        this.silent = builder.silent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String pkgName;
        private boolean silent;

        public Builder setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
