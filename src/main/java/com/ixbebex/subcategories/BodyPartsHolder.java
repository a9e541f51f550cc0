/*
 * Holds a body part's name and id, set once in the constructor; XMLPullParserHandlerSubCat creates
 * one for each matching element.
 */
package com.ixbebex.subcategories;

/**
 * One body part from iBodyParts.xml.
 */
public class BodyPartsHolder {
	private String name;
	private String id;

	public BodyPartsHolder(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
