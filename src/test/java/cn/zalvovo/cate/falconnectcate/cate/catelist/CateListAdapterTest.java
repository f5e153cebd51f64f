/*
 * Checks CateListAdapter row typing without a server: a row with a non-empty appDownloadUrl is an
 * ad row of view type 1 and is left out of getNormalCount, while an empty link counts as a normal
 * row of type 0.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import static org.junit.Assert.assertEquals;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CateListAdapterTest {
    @Test
    public void normalCountLeavesOutAdRows() {
        CateListAdapter adapter = new CateListAdapter();
        assertEquals(0, adapter.getNormalCount());
        List<CateBean> rows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            rows.add(new CateBean());
        }
        // Of twelve rows only two have non-empty links, so 12 - 2 = 10 normal rows; row 7's empty
        // string counts as no link.
        rows.get(2).appDownloadUrl = "http://x/a.apk";
        rows.get(5).appDownloadUrl = "http://x/b.apk";
        rows.get(7).appDownloadUrl = "";
        adapter.addData(rows);
        assertEquals(10, adapter.getNormalCount());
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(7));
    }
}
