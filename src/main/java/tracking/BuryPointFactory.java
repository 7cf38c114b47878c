/*
 * Builds BuryPointBean instances from spm parts, an scm value, page info and a page-view id. It
 * also makes id strings from the clock plus random digits. The builders nest: createSpmPageBean
 * calls createPageBean, which calls createBean, which calls createSpmBean, and each adds fields.
 * getSuv stores one generated id in shared preferences so that later calls reuse it.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sohu.shdataanalysis.pub.bean.BuryPointBean;
import com.sohu.shdataanalysis.pub.bean.PageInfoBean;

import java.util.Random;

public class BuryPointFactory {
    public static String createId() {
        // Pads the millisecond time string to 16 characters with random digits 0 to 8, or
        // truncates it to 16. A 13-digit time gets 3 random digits.
        String btNowTime = String.valueOf(System.currentTimeMillis());
        int lent = btNowTime.length();
        if (lent < 16) {
            for (int i = 0; i < 16 - lent; i++) {
                btNowTime += new Random().nextInt(9);
            }
        }
        if (lent > 16) {
            btNowTime = btNowTime.substring(0, 16);
        }
        return btNowTime;
    }

    public static BuryPointBean createSpmBean(String spmB, String spmC, String spmD, String pvid) {
        BuryPointBean bury = new BuryPointBean();
        bury.spmB=spmB;
        bury.spmC=spmC;
        bury.spmD=spmD;
        bury.pvId=pvid;
        // The spm is built from the three parts, and createSpmPageBean may replace it later.
        bury.spm= SpmBuilder.buildSpm(spmB,spmC,spmD);
        return bury;
    }

    public static BuryPointBean createPageBean(String spmB, String spmC, String spmD, String scm, PageInfoBean pageInfoBean, String pvId) {
        BuryPointBean buryPointBean = createBean(spmB,spmC,spmD,scm,pvId);
        buryPointBean.pageInfoBean = pageInfoBean;
        return buryPointBean;
    }
    public static BuryPointBean createSpmPageBean(String spmB, String spmC, String spmD,String scm,PageInfoBean pageInfoBean, String spm, String pvId) {
        BuryPointBean buryPointBean = createPageBean(spmB,spmC,spmD,scm,pageInfoBean,pvId);
        // A non-empty spm overrides the built one. An empty or null spm falls back to building
        // from the parts.
        if (TextUtils.isEmpty(spm)) {
            buryPointBean.spm = SpmBuilder.buildSpm(spmB, spmC, spmD);
        } else {
            buryPointBean.spm = spm;
        }
        return buryPointBean;
    }

    public static BuryPointBean createBean(String spmB, String spmC, String spmD,String scm,String pvId){
        BuryPointBean buryPointBean = createSpmBean(spmB,spmC,spmD,pvId);
        buryPointBean.scm = scm;
        return buryPointBean;
    }


    public static String createRandomKey(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(System.currentTimeMillis()));
        // Appends five random digits 0 to 8 to the millisecond time, so 13 clock digits give an
        // 18-character key.
        for (int i = 0; i < 5; i++) {
            stringBuilder.append(String.valueOf(new Random().nextInt(9)));
        }
        return stringBuilder.toString();
    }

    public static String getSuv(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The id is created only when the stored value is empty
        // and is committed synchronously, so later calls read the stored value.
        SharedPreferences preferences = context.getSharedPreferences("shBuryData", 0);
        String suv = preferences.getString("SUV","");
        if (TextUtils.isEmpty(suv)) {
            suv = BuryPointFactory.createId();
            preferences.edit().putString("SUV",suv).commit();
        }
        return suv;
    }
}
