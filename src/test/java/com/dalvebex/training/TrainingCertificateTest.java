/*
 * Checks that the certificate can only be opened once the plan has been passed. The test first
 * opens the certificate screen with no progress row and expects the "not yet obtained" toast. It
 * then stores a finished, full-score progress row for plan 5201 and opens the plan list. From
 * there it follows the certificate button to the screen, which must load a picture. Last, it
 * decodes the PNG the server holds for this plan and user.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.QuestionsListActivity;
import com.dalvebex.activity.TrainingCertificateZhengActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The training certificate picture (TrainingCertificateZhengActivity) of a passed plan, from the plan list. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCertificateTest {

    @Test
    public void passedPlanShowsItsCertificate() throws Exception {
        JsonObject user = Trainee.newLoggedIn();
        Intent early = new Intent(RuntimeEnvironment.getApplication(), TrainingCertificateZhengActivity.class).putExtra("tp_Id", "5201");
        // No progress row exists yet for this user, so this first opening is expected to be
        // refused with a toast rather than a picture.
        Robolectric.buildActivity(TrainingCertificateZhengActivity.class, early).setup();
        TestServer.idleUntil(() -> "暂未获得该培训证书".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂未获得该培训证书", ShadowToast.getTextOfLatestToast());

        // Trainee.put adds the user's mi_id to these pairs, so the row reads as schedule 1, passed
        // 1 and score 100 for plan 5201.
        Trainee.put("training_progress", null, user, "tp_id", "5201", "tpp_schedule", "1", "tpp_state_true", "1", "tpp_score", "100");
        QuestionsListActivity list = Trainee.plans(Robolectric.buildActivity(QuestionsListActivity.class).setup().get());
        TextView certificate = Trainee.row(list, "驾驶员岗前安全培训").findViewById(R.id.tv_peixunzhengshu);
        assertEquals("培训证书", certificate.getText().toString());
        click(certificate);
        Intent intent = Trainee.next(list);
        // The list passes tp_Id as the string "5201", the same form the early opening above used.
        assertEquals("5201", intent.getStringExtra("tp_Id"));

        PhotoView picture = Robolectric.buildActivity(TrainingCertificateZhengActivity.class, intent).setup().get().findViewById(R.id.imgView);
        TestServer.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // The stored file name joins the plan id and the user's mi_id, for example 5201_ followed
        // by the mi_id and .png.
        byte[] png = TestServer.get().store().file("UploadFiles/TrainingCertificate/5201_" + Store.str(user, "mi_id") + ".png").data;
        Bitmap drawn = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(600, drawn.getWidth());
        // Two getCertificate requests are expected from this user, consistent with the two times
        // the screen was opened, once refused and once shown.
        assertTrue(Trainee.count("getCertificate", user) == 2);
    }
}
