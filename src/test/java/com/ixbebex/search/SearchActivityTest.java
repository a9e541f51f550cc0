/*
 * Tests search from the home screen's search button: the term goes to a result screen that lists
 * the exams whose name or text contains it, ignoring case, and a tapped row opens that exam's
 * detail screen with its extras. A too-short term or a term with no match ends in an alert, and
 * the last test feeds small XML strings straight to the search parser.
 */
package com.ixbebex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.exam.examdetails.ExamDetailsActivity;
import com.torrifen.ixbebex.R;
import com.torrifen.ixbebex.Screens;
import com.zalvolio.ixbebex.MainCategoryActivity;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private static SearchActivity searchScreen() throws Exception {
		MainCategoryActivity main = Screens.home();
		Screens.click(main, R.id.search_button_imv);
		return Screens.follow(main, SearchActivity.class).get();
	}

	private static SearchResultActivity search(SearchActivity search, String term) {
		Screens.type(search, R.id.search_edittext, term);
		Screens.click(search, R.id.search_button);
		return Screens.follow(search, SearchResultActivity.class).get();
	}

	@Test
	public void listsExamsWhoseNameOrTextHoldsTheTermAndOpensOne() throws Exception {
		SearchActivity search = searchScreen();
		SearchResultActivity results = search(search, "LATERAL");
		// The term button shows the term as typed, in capitals, while the matches below are in
		// mixed case.
		assertEquals("LATERAL", Screens.text(results, R.id.search_term_btn));
		// Hand PA Oblique matches on its text ("laterally") alone, the others on their names.
		assertEquals(Arrays.asList("Hand\nHand PA Oblique", "Wrist\nWrist Lateral",
				"Elbow\nElbow Lateral", "Ankle\nAnkle Lateral", "Chest\nChest Lateral"),
				Screens.rows(results, R.id.searchresult_listview, R.id.tv_part_exam));

		// Row 3 is Ankle Lateral in the list above.
		Screens.tapRow(results, R.id.searchresult_listview, 3);
		Intent exam = shadowOf(results).getNextStartedActivity();
		assertEquals(ExamDetailsActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("Ankle Lateral", exam.getStringExtra("exam_title"));
		assertEquals("10", exam.getStringExtra("exam_id"));
		assertEquals("ankle_lat_1", exam.getStringExtra("exam_image1_name"));
		assertEquals("ankle_lat_2", exam.getStringExtra("exam_image2_name"));
		// Each extra that ExamDetailsActivity reads comes from the matched exam: its id, both
		// image names and the CDATA text.
		assertTrue(exam.getStringExtra("exam_detail_cdata").startsWith("Patient on the affected side"));

		Screens.click(results, R.id.homebutton_searchresult);
		assertTrue(results.isFinishing());
		// Home closes the search screen beneath as well as the results.
		assertTrue(search.isFinishing());
	}

	@Test
	public void shortTermAndNoMatchAlert() throws Exception {
		SearchActivity search = searchScreen();
		// " a " trims to a single letter; the search screen refuses it without starting the result
		// screen.
		Screens.type(search, R.id.search_edittext, " a ");
		Screens.click(search, R.id.search_button);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("Search term required", Screens.alert(false));

		SearchResultActivity results = search(search, "zebra");
		// For "zebra" the result screen opens, answers with a Search alert, sets no adapter and
		// finishes.
		assertEquals("Search", Screens.alert(true));
		assertNull(((ListView) results.findViewById(R.id.searchresult_listview)).getAdapter());
		assertTrue(results.isFinishing());
	}

	@Test
	public void bodyPartsWrittenWithEndTagsNameTheirExams() {
		String parts = "<BodyParts><BodyPart id=\"knee\" name=\"Knee\"></BodyPart></BodyParts>";
		String exams = "<Exams><Exam id=\"1\" body_part_id=\"knee\" name=\"Knee AP\"><![CDATA[Supine]]></Exam></Exams>";
		// Parts and exams arrive as separate streams, joined by body_part_id to the BodyPart id;
		// this BodyPart has an explicit end tag instead of self-closing, and its name must still
		// reach the exam.
		List<ExamsHolder> found = new XMLPullParserHandlerSearch().parse(
				new ByteArrayInputStream(parts.getBytes()), new ByteArrayInputStream(exams.getBytes()), "knee");
		assertEquals("Knee", found.get(0).getBodyPart());
	}
}
