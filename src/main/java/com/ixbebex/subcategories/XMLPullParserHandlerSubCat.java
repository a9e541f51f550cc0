/*
 * Reads an XML stream event by event and turns every BodyPart start tag whose region_id equals
 * regionId into a BodyPartsHolder, keeping file order.
 */
package com.ixbebex.subcategories;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Collects the BodyPart elements whose region_id equals the given region id, in file order.
 */
public class XMLPullParserHandlerSubCat {

	ArrayList<BodyPartsHolder> bodyPartArraylist = new ArrayList<BodyPartsHolder>();

	public ArrayList<BodyPartsHolder> parse(InputStream is, String regionId) {

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(is, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// The tag name matches in any case, but region_id must match exactly; an element
				// without region_id gives null and is skipped.
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equalsIgnoreCase("BodyPart")
						&& regionId.equals(parser.getAttributeValue(null, "region_id"))) {
					bodyPartArraylist.add(new BodyPartsHolder(parser
							.getAttributeValue(null, "name"), parser
							.getAttributeValue(null, "id")));
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bodyPartArraylist;
	}

}
