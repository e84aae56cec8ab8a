package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends gxc {
    public final int caseIndex;
    public final Object target;

    public PagerDataObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // unnamed.gxc
    public final void onChanged() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) target;
                viewPager2.e = true;
                viewPager2.l.l = true;
                return;
            default:
                ((jxc) target).a();
                return;
        }
    }
}
