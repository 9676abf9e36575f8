/*
 * Drives the certificate application screen against the test server, from empty-form validation to
 * a saved record, then checks that record in the records list. The add screen is built from the
 * intent the home tile starts. After each picker screen (person, certificate type) the add screen
 * is paused and resumed, as returning to it would be, so that it shows the choice. The record is
 * read from and later changed in the server's store under the store's lock, which lets the test
 * mark it as in progress without paying.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.FinanceJobsTest.openTile;
import static com.mivafen.jiazheng.FinanceJobsTest.rows;
import static com.mivafen.jiazheng.FinanceJobsTest.shown;
import static com.mivafen.jiazheng.FinanceJobsTest.tapInDialog;
import static com.mivafen.jiazheng.HomeJobsTest.row;
import static com.mivafen.jiazheng.HousekeeperJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivafen.jiazheng.mvp.ui.certificate.CertificateAddActivity;
import com.mivafen.jiazheng.mvp.ui.certificate.CertificatelistActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorCertificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Certificates (home tile 证书办理): applying for one, which stays unpaid, and the records list. */
@Config(qualifiers = "h2000dp")
public class CertificateJobsTest extends ScreenTest {

    @Test
    public void appliesForACertificateThatStaysUnpaidThenFindsItInTheRecords() throws Exception {
        // A fresh company whose one housekeeper gets identity details through the API, so the
        // people picker lists exactly one row and the records list can show her ID card number.
        MainActivity main = HousekeeperJobsTest.logInNewCompany();
        String staff = HousekeeperJobsTest.housekeeper("陈静");
        HousekeeperJobsTest.api("/api/staff/saveIdentityInfo", "id", staff, "realName", "陈静", "mobile", "13912340000", "sex", "2",
                "birthday", "1990-03-07", "nativePlace", "北京市东城区", "idcardNo", "110101199003070027");
        openTile(main, "证书办理");
        ActivityController<CertificateAddActivity> screen = Robolectric.buildActivity(CertificateAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CertificateAddActivity add = screen.get();
        // The institution is checked first: finishing the form, or even opening the certificate
        // type picker, without one gives the same toast, so the type picker depends on the
        // institution.
        click(add, R.id.tv_complete);
        waitForToast("请选择添办证机构");
        click(add, R.id.lt_certificate_type);
        waitForToast("请选择添办证机构");
        click(add, R.id.lt_certificate_mechanism);
        FinanceJobsTest.pick(ShadowDialog.getLatestDialog(), "市职业技能鉴定中心");
        assertEquals("市职业技能鉴定中心", shown(add, R.id.tv_certificate_mechanism));
        // Picking an institution reveals the certificate number row.
        assertEquals(View.VISIBLE, add.findViewById(R.id.lt_certificate_no).getVisibility());
        click(add, R.id.tv_complete);
        waitForToast("请选择添加的人");

        click(add, R.id.lt_people);
        SearchHouseListActivity people = next(add, SearchHouseListActivity.class);
        RecyclerView found = people.findViewById(R.id.rc_list);
        waitFor(() -> rows(found) == 1);
        tap(row(found, 0), R.id.lt_item_button);
        // The add screen shows the picked person only once it resumes, so the test pauses and
        // resumes it as coming back from the picker would.
        screen.pause().resume();
        assertEquals("陈静", shown(add, R.id.tv_people));
        click(add, R.id.tv_complete);
        waitForToast("请选择证书类型");

        click(add, R.id.lt_certificate_type);
        SelectorCertificateActivity types = next(add, SelectorCertificateActivity.class);
        RecyclerView categories = types.findViewById(R.id.rc_selector);
        // Three categories load; the second label in the first category's nested list is the level
        // that shows as "育婴员 中级".
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        View babyCare = row(categories, 0);
        assertEquals("育婴员", text(babyCare, R.id.item_title));
        tap(row(babyCare.findViewById(R.id.rc_item_list), 1), R.id.lt_label);
        screen.pause().resume();
        assertEquals("育婴员 中级", shown(add, R.id.tv_certificate_type));
        click(add, R.id.tv_complete);
        // The portrait is the last required field; after the upload its preview shows.
        waitForToast("请选上传肖像照");

        click(add, R.id.lt_personal_head);
        HousekeeperJobsTest.upload(add, "portrait.jpg");
        assertEquals(View.VISIBLE, add.findViewById(R.id.img_myhead).getVisibility());
        click(add, R.id.tv_complete);
        // With every field set, submitting gets past validation and ends at the WeChat toast, yet
        // the application is already stored, still unpaid.
        waitForToast("您还未安装微信客户端");
        Map<String, Object> record;
        // Read under the store's lock, the same lock the other store access in these tests holds.
        synchronized (server.store) {
            record = server.store.first("cert", "staffId", staff);
        }
        assertEquals("待支付", record.get("statusName"));
        assertEquals("市职业技能鉴定中心", shown(add, R.id.tv_certificate_mechanism));

        click(add, R.id.tvTopRightText0);
        CertificatelistActivity records = next(add, CertificatelistActivity.class);
        RecyclerView list = records.findViewById(R.id.rc_list);
        waitFor(() -> rows(list) == 1);
        View first = row(list, 0);
        assertEquals("110101199003070027", text(first, R.id.tv_item_idcard));
        // The type text joins institution, category and level, each followed by a space, hence the
        // trailing one.
        assertEquals("市职业技能鉴定中心 育婴员 中级 ", text(first, R.id.tv_item_type));
        assertEquals("待支付", text(first, R.id.tv_item_state));
        // The keyword filters by the person's name: "刘" matches no row, "陈" brings the one record
        // back.
        type(records, R.id.et_keyword, "刘");
        waitFor(() -> rows(list) == 0);
        type(records, R.id.et_keyword, "陈");
        waitFor(() -> rows(list) == 1);

        // As if the order were paid, which only a test may do: the application is then in progress.
        synchronized (server.store) {
            record.put("status", "1");
            record.put("statusName", "办理中");
        }
        // Filtering on 已办结 empties the list because the record is now 办理中; the tv_submit choice
        // then lists it again with its new state, read back from the store.
        click(records, R.id.lt_search);
        tapInDialog(R.id.tv_contract_suc);
        assertEquals("已办结", shown(records, R.id.tv_distribution_search));
        waitFor(() -> rows(list) == 0);
        click(records, R.id.lt_search);
        tapInDialog(R.id.tv_submit);
        waitFor(() -> rows(list) == 1 && "办理中".equals(text(row(list, 0), R.id.tv_item_state)));
    }
}
