package com.camera.ai.cute.cooraft;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options kept as GlideRequests' defaults (see GlideRequests.setRequestOptions). Written by
 * hand in place of the one Glide's annotation processor would generate; only the type and its
 * no-arg constructor are used.
 */
public class GlideOptions extends RequestOptions {
}
