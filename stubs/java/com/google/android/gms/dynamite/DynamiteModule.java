// Stand-in for Play services' DynamiteModule: VersionPolicy and its minified twin b.
package com.google.android.gms.dynamite;

import android.content.Context;

public class DynamiteModule {
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);
        interface IVersions {
            int a(Context context, String moduleId, boolean remote);
            int b(Context context, String moduleId);
        }
        class SelectionResult {
            public int localVersion, remoteVersion, selection;
        }
    }
    public interface b {
        a a(Context context, String moduleId, b_2 versions);
        interface b_2 {
            int a(Context context, String moduleId, boolean remote);
            int b(Context context, String moduleId);
        }
        class a {
            public int a, b, c;
        }
    }
}
