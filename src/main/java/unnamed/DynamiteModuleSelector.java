/*
 * Sets selection to 0 when both version numbers read through versions are 0, to -1 when the local
 * version is at least the remote one, and to 1 otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Implementation of {@link DynamiteModule.VersionPolicy} that picks the local module
 * unless the remote one has a higher version.
 */
public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {
	
		@Override
		public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions versions) {
			DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
			result.localVersion = versions.b(context, name);

			if (result.localVersion != 0) {
				result.remoteVersion = versions.a(context, name, false);
			} else {
				result.remoteVersion = versions.a(context, name, true);
			}

			if (result.localVersion == 0 && result.remoteVersion == 0) {
				result.selection = 0;
			} else if (result.localVersion >= result.remoteVersion) {
				result.selection = -1;
			} else {
				result.selection = 1;
			}

			return result;
		}
		
	}
