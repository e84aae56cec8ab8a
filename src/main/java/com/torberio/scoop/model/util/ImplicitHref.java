/*
 * A title and link pair whose toString returns only the title, so any string conversion shows the
 * title.
 */
package com.torberio.scoop.model.util;

import com.torberio.scoop.model.base.BaseModel;

public class ImplicitHref extends BaseModel {

	public String title = "";
	public String href = "";

	public ImplicitHref() {
		super();
	}

	@Override
	public String toString() {
		return title;
	}
}
