package com.zallador.talsec.security;

import android.content.Context;

/**
 * Would extract one of the app's assets to a file; the asset's name is a hidden string, so there
 * is nothing to extract and no path.
 */
public class AssetDigestExtractor {
    public final Context context;

    public AssetDigestExtractor(Context context) {
        this.context = context;
    }

    public String getExtractedPath() {
        return null;
    }
}
