// Stand-in for the ad SDK's OMID flags.
package unnamed;

public enum Flags {
    OMID_MEDIA_TYPE_ENABLED, OMID_SDK_LOADED_EVENT_ENABLED
}
