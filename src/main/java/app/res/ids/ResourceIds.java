/*
 * Holds two fixed arrays of R view ids, a three-entry set with the _small suffix and a
 * thirteen-entry set with the _large suffix.
 */
package app.res.ids;

import com.elratia.perakende.mobilislem.R;

public final class ResourceIds {

    /**
     * A private constructor keeps the class a static holder only.
     */
    private ResourceIds() {}

    public static final int[] SMALL_IDS = new int[] {
        R.id.icon_small, R.id.name_small, R.id.ratingbar_small
    };

    public static final int[] LARGE_IDS = new int[] {
        R.id.indicator_large, R.id.cover_large, R.id.icon_large,
        R.id.title_large, R.id.name_large, R.id.level_large, R.id.expr_large,
        R.id.belongto_large, R.id.operator_large, R.id.model_large,
        R.id.lang_large, R.id.fps_large, R.id.group_large
    };
}
