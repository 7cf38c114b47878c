/*
 * Keeps one process-wide current BuryPointBean. EventReporter reads it for reference data, and
 * getCurrentBean lazily creates an empty bean when none is held.
 */
package tracking;

import com.sohu.shdataanalysis.pub.bean.BuryPointBean;

public class BeanHolder {
    public static BuryPointBean currentBean;

    public static BuryPointBean getCurrentBean() {
        if (currentBean == null) {
            currentBean = new BuryPointBean();
        }
        return currentBean;
    }

    public static void setCurrentBean(BuryPointBean bean) {
        currentBean = bean;
    }
}
