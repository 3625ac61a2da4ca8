// Stand-in for lottie's FileExtension.
package unnamed;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");
    public final String suffix;
    CacheFileType(String suffix) { this.suffix = suffix; }
}
