/*
 * Reads an XML stream and turns every Region start tag, matched in any case, into an
 * AnatomicalHolder built from its name and id attributes, in file order.
 */
package com.zalvolio.ixbebex;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Collects the Region elements of iAnatomicalRegions.xml in file order.
 */
public class XMLPullParserHandlerCat {

	/**
	 * Kept in a field, so each parse on the same instance adds to the list it returned before.
	 */
	ArrayList<AnatomicalHolder> regionArraylist = new ArrayList<AnatomicalHolder>();

	public ArrayList<AnatomicalHolder> parse(InputStream is) {

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(is, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equalsIgnoreCase("Region")) {
					regionArraylist.add(new AnatomicalHolder(parser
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
		return regionArraylist;
	}

}
