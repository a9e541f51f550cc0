/*
 * Pull-parses an exams XML stream and collects one ExamsHolder per Exam element whose body_part_id
 * attribute equals the requested id. The name, id and image names come from attributes, and the
 * text comes from the first CDATA section after the start tag. Results build up in a list field
 * that parse returns and getExams exposes. Parse and IO errors are only logged, and parse then
 * returns whatever it collected before the error.
 */
package com.ixbebex.exam;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLPullParserHandlerExams {

	/**
	 * Never cleared, so calling parse twice on one instance appends to the same list.
	 */
	ArrayList<ExamsHolder> examArraylist = new ArrayList<ExamsHolder>();

	private ExamsHolder examHolder;

	public ArrayList<ExamsHolder> getExams() {
		return examArraylist;
	}

	public ArrayList<ExamsHolder> parse(InputStream is, String id) {

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(is, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = null;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equalsIgnoreCase("Exam")) {
						// An Exam without body_part_id never matches, because equals returns false
						// for null.
						if (id.equals(parser.getAttributeValue(null, "body_part_id"))) {
							
							examHolder = new ExamsHolder();
							examHolder.setName(parser
									.getAttributeValue(null, "name"));
							examHolder.setId(parser
									.getAttributeValue(null, "id"));
							examHolder.setImage1(parser
									.getAttributeValue(null, "image1"));
							examHolder.setImage2(parser
									.getAttributeValue(null, "image2"));
							// skip ahead to the exam's CDATA section
							int subType = parser.nextToken();
							while (subType != XmlPullParser.CDSECT) {
								subType = parser.nextToken();
							}
							String data = parser.getText();
							examHolder.setCdata(data);
							examArraylist.add(examHolder);
							
						}
					}
					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();
					if (name.equalsIgnoreCase("Exam")) {
					}
					break;
				}
				// After the CDATA is read, next() continues from that position, so the rest of the
				// Exam element is still scanned normally.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return examArraylist;
	}

}
