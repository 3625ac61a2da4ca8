package unnamed;

public final class ConfigHolder {
    public int versionMajor, versionMinor;
    /**
     * The constructor stores none of its arguments.
     */
    public ConfigHolder(int[] performanceConfig, TrackGroupList[] thumbnailDecodeSize, int[] fullDecodeSize, int[][][] candidateUvSizes, TrackGroupList sourcePreferredSize) {
    }
}
