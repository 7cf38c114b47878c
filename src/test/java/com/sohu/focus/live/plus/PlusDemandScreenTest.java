package com.sohu.focus.live.plus;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.main.view.BlurDialogBFragment;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.plus.view.PlusBuyHouseActivity;
import com.sohu.focus.live.plus.view.PlusPublishSuccessActivity;
import com.sohu.focus.live.plus.view.PlusRentHouseActivity;
import com.sohu.focus.live.plus.view.PlusSellHouseActivity;
import com.sohu.focus.live.plus.view.SelectDistrictActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 32 on the screen: the buy form (PlusBuyHouseActivity, opened as BlurDialogBFragment opens
 * it) with a district and region picked in SelectDistrictActivity, a budget, and another phone
 * proved by the image captcha and the SMS code, publishes the demand and shows the success page;
 * the rent form (PlusRentHouseActivity) opens its pickers from the words of its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusDemandScreenTest {

    /**
     * Kept static so the helper below and every test reach the store of the server started for the
     * class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    /**
     * Returns the matching store row, or null while none exists; the waits below rely on that
     * null.
     */
    private ObjectNode row(String table, String field, String value) {
        return server.getStore().find(table, field, value);
    }

    @Test
    public void aBuyDemandForAnotherPhoneIsPublished() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // These two cookies stand as user 1001's login, the userId the published demand is checked
        // against.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);
        // Built without an intent, as the form needs no extras.
        PlusBuyHouseActivity form = Robolectric.buildActivity(PlusBuyHouseActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(form);
        // the district picker opens once the city's districts have come
        idleUntil(() -> {
            // Clicking until a start is recorded covers the time before districts arrive; peek
            // leaves the recorded start in place.
            form.findViewById(R.id.plus_sell_district).performClick();
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // This call consumes the recorded start, whose intent becomes the picker's intent.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(SelectDistrictActivity.class.getName(), nextStarted().getComponent().getClassName());
        SelectDistrictActivity picker = Robolectric.buildActivity(SelectDistrictActivity.class, pick.intent).setup().get();
        ListView districts = picker.findViewById(R.id.select_dist_list);
        // The first call picks the second district row (position 1); the next picks the first
        // region row (position 0).
        districts.performItemClick(null, 1, 1);
        ListView regions = picker.findViewById(R.id.select_reg_list);
        regions.performItemClick(null, 0, 0);
        // Feeds the picker's result back to the form as an OK result for its original request,
        // which is how the form learns the choice.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("海淀区 中关村", ((TextView) form.findViewById(R.id.plus_sell_district)).getText().toString());

        ((EditText) form.findViewById(R.id.plus_price_amount)).setText("400万");
        String phone = "13900000019";
        ((EditText) form.findViewById(R.id.plus_phone_num_et)).setText(phone);
        // the captcha picture the form loads draws a code for its token
        idleUntil(() -> server.getStore().table("plus_captchas").size() > 0);
        // The table's first captcha row is taken as the one drawn for this form's token.
        ObjectNode captcha = (ObjectNode) server.getStore().table("plus_captchas").get(0);
        ((EditText) form.findViewById(R.id.plus_identify_code)).setText(captcha.path("code").asText());
        // The SMS request carries the captcha code just typed; its code is read from the plus_sms
        // row once that row appears.
        form.findViewById(R.id.plus_sms_countdown).performClick();
        idleUntil(() -> row("plus_sms", "phone", phone) != null);
        ((EditText) form.findViewById(R.id.plus_sms_confirm)).setText(row("plus_sms", "phone", phone).path("code").asText());
        form.findViewById(R.id.plus_publish).performClick();

        Intent success = nextStarted();
        assertEquals(PlusPublishSuccessActivity.class.getName(), success.getComponent().getClassName());
        ObjectNode demand = row("plus_demands", "phone", phone);
        assertEquals("1001", demand.path("userId").asText());
        // The stored place id is the one the district and region picks lead to.
        assertEquals("9", demand.path("placeId").asText());
    }

    /** The create dialog's B form (BlurDialogBFragment) opens the sell form from a tap on 我要卖房. */
    @Test
    public void aTapOnTheSellWordOfTheCreateDialogOpensTheSellForm() throws Exception {
        // A plain AppCompatActivity is enough to host the dialog fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new BlurDialogBFragment().show(host.getSupportFragmentManager(), BlurDialogBFragment.TAG);
        // Idles the main looper for two seconds so the dialog is created and shown before its
        // window is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(BlurDialogBFragment.TAG)).getDialog();
        StartTestSupport.tapOn(Calls.find(dialog.getWindow().getDecorView(), "我要卖房"));
        // The tap on the dialog's text starts the sell form.
        assertEquals(PlusSellHouseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The rent form's 区域 and 预算, tapped where they read, open the district picker and the budget list. */
    @Test
    public void theRentFormsDistrictAndBudgetOpenTheirPickers() throws Exception {
        StartTestSupport.returningUserInBeijing();
        PlusRentHouseActivity form = Robolectric.buildActivity(PlusRentHouseActivity.class).setup().get();
        // the picker opens once the city's districts have come
        idleUntil(() -> {
            // Tapping the title text, not the row, is the point of this test; repeats until the
            // district picker is requested.
            StartTestSupport.tapOn(form.findViewById(R.id.rent_district_title));
            return shadowOf(form).peekNextStartedActivityForResult() != null;
        });
        assertEquals(SelectDistrictActivity.class.getName(), nextStarted().getComponent().getClassName());
        StartTestSupport.tapOn(form.findViewById(R.id.rent_budget_title));
        // The budget list is a fragment tagged selectPrice rather than a new activity.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("selectPrice"));
    }

    /** The rent form's budget list, opened a second time, lists what it listed the first time (one 不限 on top). */
    @Test
    public void theRentFormsBudgetListOpenedAgainListsTheSameRows() throws Exception {
        StartTestSupport.returningUserInBeijing();
        PlusRentHouseActivity form = Robolectric.buildActivity(PlusRentHouseActivity.class).setup().get();
        // Waits, as above, until districts have loaded, so the form is fully set up before the
        // budget list opens.
        idleUntil(() -> {
            StartTestSupport.tapOn(form.findViewById(R.id.rent_district_title));
            return shadowOf(form).peekNextStartedActivityForResult() != null;
        });
        int[] rows = new int[2];
        for (int i = 0; i < 2; i++) {
            StartTestSupport.tapOn(form.findViewById(R.id.rent_budget_title));
            // Idling lets the fragment transaction run, so the fragment and its view exist when it
            // is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment prices = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("selectPrice");
            rows[i] = ((ListView) prices.getView().findViewById(R.id.rent_select_price)).getAdapter().getCount();
            // Dismissing and idling before the next tap means the second pass reads a freshly
            // shown list instead of the old one.
            prices.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Equal counts show the list gained no duplicate rows, such as a second 不限, on reopening.
        assertEquals(rows[0], rows[1]);
    }
}
