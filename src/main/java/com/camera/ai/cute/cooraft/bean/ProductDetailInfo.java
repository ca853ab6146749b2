/*
 * Bundles a display name and a price string with a ProductDetails object from the Google Play
 * Billing library, all set together in the constructor.
 */
package com.camera.ai.cute.cooraft.bean;

import com.android.billingclient.api.ProductDetails;

public class ProductDetailInfo {
	String name;
	/**
	 * A string, not a number, so this class does no price arithmetic.
	 */
	String price;
	ProductDetails details;

	public ProductDetailInfo(String name, String price, ProductDetails details) {
		this.name = name;
		this.price = price;
		this.details = details;
	}

	public ProductDetails getDetails() {
		return details;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public void setDetails(ProductDetails details) {
		this.details = details;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
