package unnamed;

public final class ConfigHolder {
    /**
     * The constructor stores none of its arguments, so instances carry no state.
     */
    public ConfigHolder(int[] performanceConfig, TrackGroupList[] thumbnailDecodeSize, int[] fullDecodeSize, int[][][] candidateUvSizes, TrackGroupList sourcePreferredSize) {
    }
}
