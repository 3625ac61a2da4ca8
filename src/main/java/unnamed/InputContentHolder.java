/*
 * Wraps input content behind one interface that has two forms. PlatformInputContent delegates each
 * call to a framework InputContentInfo. UriInputContent only stores the content URI, description
 * and link URI it was given. Callers use the same getters on either form, but only the platform
 * form requests permission or returns a platform object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Holds input content either as a platform {@link InputContentInfo} or as its plain values.
 */
public final class InputContentHolder {
    public final InputContent input;

    public InputContentHolder(InputContent input) {
        this.input = input;
    }

    public final static class PlatformInputContent implements InputContent {

        public final InputContentInfo info;

        public PlatformInputContent(Uri contentUri, ClipDescription description,
                                    Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Takes an untyped object and casts it, so passing anything other than an InputContentInfo
         * throws ClassCastException.
         */
        public PlatformInputContent(Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        /**
         * Returns the wrapped instance itself.
         */
        @Override
        public Object getPlatformInput() {
            return info;
        }
    }

    public final static class UriInputContent implements InputContent {

        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public UriInputContent(Uri contentUri, ClipDescription description,
                               Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        /**
         * Does nothing, as this form has no framework object to ask for permission.
         */
        @Override
        public void requestPermission() {

        }

        /**
         * Returns null, marking that no framework object backs this content.
         */
        @Override
        public Object getPlatformInput() {
            return null;
        }
    }

    public interface InputContent {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        void requestPermission();

        Object getPlatformInput();
    }

}
