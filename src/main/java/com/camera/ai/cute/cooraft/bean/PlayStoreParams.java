/*
 * Wraps a list of PlayStoreInfo purchases, given to the constructor, as one object.
 */
package com.camera.ai.cute.cooraft.bean;

import com.camera.ai.cute.cooraft.params.PlayStoreInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayStoreParams {
	List<PlayStoreInfo> purchases;

	public PlayStoreParams(List<PlayStoreInfo> purchases) {this.purchases = purchases;}

	public List<PlayStoreInfo> getPurchases() {
		return purchases;
	}

	public void setPurchases(List<PlayStoreInfo> purchases) {
		this.purchases = purchases;
	}

	/**
	 * Renders the list through its own toString, so each entry appears as PlayStoreInfo prints
	 * itself, for example PlayStoreParams{purchases=[...]}.
	 */
	@Override
	public String toString() {
		return "PlayStoreParams{" +
				"purchases=" + purchases +
				'}';
	}
}
