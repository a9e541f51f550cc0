package com.zalvolio.ixbebex;

/**
 * One row of the home list: a region from iAnatomicalRegions.xml or one of the fixed rows.
 */
public class AnatomicalHolder {
	private String name;
	private String id;

	public AnatomicalHolder(String name, String id) {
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
