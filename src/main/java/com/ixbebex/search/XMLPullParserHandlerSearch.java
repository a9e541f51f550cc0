/*
 * Builds the list of exams that match a search term from two XML streams. parse first reads every
 * BodyPart element's id and name into a lookup table. It then walks the Exam elements, reads each
 * one's attributes and first CDATA section, and keeps those whose name or CDATA contains the term,
 * ignoring case. Each kept exam gets its body part name from the table. Results accumulate in the
 * examArraylist field, which getExams also returns, so a second parse on the same instance appends
 * to the first result.
 */
package com.ixbebex.search;

import com.ixbebex.exam.ExamsHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLPullParserHandlerSearch {

    ArrayList<ExamsHolder> examArraylist = new ArrayList<ExamsHolder>();
    private String bodyPartId, bodyPartName, cdata;
    private int index, nameIndex, dataIndex;
    /**
     * tempExamHolder is reused for every Exam element, which is why a match is copied into a fresh
     * examHolder before being added.
     */
    private ExamsHolder examHolder, tempExamHolder = new ExamsHolder();

    public ArrayList<ExamsHolder> getExams() {
        return examArraylist;
    }

    public ArrayList<ExamsHolder> parse(InputStream bodyPartsInputStream, InputStream examsInputStream, String searchTerm) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // Body part id/name pairs, looked up by id for each matching exam
            String[][] bodyPartsLookup = new String[60][2];
            xpp.setInput(bodyPartsInputStream, null);
            int eventType = xpp.getEventType();
            int lookupCounter = 0;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("BodyPart")) {
                            bodyPartsLookup[lookupCounter][0] = xpp.getAttributeValue(null, "id");
                            bodyPartsLookup[lookupCounter][1] = xpp.getAttributeValue(null, "name");

                            lookupCounter++;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("BodyPart")) {
                        }
                        break;
                }
                eventType = xpp.next();
            }

            xpp.setInput(examsInputStream, null);
            eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("Exam")) {
                            bodyPartId = xpp.getAttributeValue(null, "body_part_id");
                            tempExamHolder.setName(xpp.getAttributeValue(null, "name"));
                            tempExamHolder.setId(xpp.getAttributeValue(null, "id"));
                            tempExamHolder.setImage1(xpp.getAttributeValue(null, "image1"));
                            tempExamHolder.setImage2(xpp.getAttributeValue(null, "image2"));

                            // nextToken, unlike next, reports CDATA sections as CDSECT events, so
                            // this skips ahead to the exam's first CDATA block. Each Exam needs
                            // one, and the outer loop then continues from that point.
                            int nextToken = xpp.nextToken();
                            while (nextToken != XmlPullParser.CDSECT) nextToken = xpp.nextToken();
                            cdata = xpp.getText();

                            nameIndex = -1; dataIndex = -1;
                            // The term "load_all!" matches every exam; setting both indices to 1
                            // only serves to make the >= 0 test below pass.
                            if (searchTerm.equals("load_all!")) {
                                nameIndex = 1; dataIndex = 1;
                            }
                            else {
                                // For example, the term "knee" with the name "Knee MRI" gives
                                // index 0, which is a match. The CDATA is searched only when the
                                // name misses.
                                nameIndex = tempExamHolder.getName().toUpperCase().indexOf(searchTerm.toUpperCase());
                                if (nameIndex < 0)
                                    dataIndex = cdata.toUpperCase().indexOf(searchTerm.toUpperCase());
                            }

                            if (nameIndex >= 0 || dataIndex >= 0) {
                                examHolder = new ExamsHolder();
                                examHolder.setName(tempExamHolder.getName());
                                examHolder.setId(tempExamHolder.getId());
                                examHolder.setImage1(tempExamHolder.getImage1());
                                examHolder.setImage2(tempExamHolder.getImage2());
                                examHolder.setCdata(cdata);

                                bodyPartName = "notset";
                                // Scans the table until an id equals the exam's body_part_id. The
                                // exam's body_part_id must be among the listed body parts, or the
                                // scan reaches an unfilled null row.
                                for (int i = 0; bodyPartName.equals("notset"); i++) {
                                    if (bodyPartsLookup[i][0].equals(bodyPartId)) {
                                        bodyPartName = bodyPartsLookup[i][1];
                                    }
                                }
                                examHolder.setBodyPart(bodyPartName);

                                examArraylist.add(examHolder);
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("Exam")) {

                        }
                        break;
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return examArraylist;
    }
}
