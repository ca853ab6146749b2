package com.camera.ai.cute.cooraft;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder made by GlideRequests.as(). Written by hand in place of the one Glide's annotation
 * processor would generate; GlideRequests only needs the type and this constructor. Builders copied
 * by RequestBuilder.clone() keep this class, so GlideRequests' casts hold.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
}
