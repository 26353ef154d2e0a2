package com.elravia.android.fieldguide.constants;

/**
 * One entry of FieldGuideData.filterOptions: a flag, a number and an id, kept as given.
 */
public class FilterOption {

	private final boolean enabled;
	private final int value;
	private final long id;

	public FilterOption(boolean enabled, int value, long id) {
		this.enabled = enabled;
		this.value = value;
		this.id = id;
	}
}
