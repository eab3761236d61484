/*
 * Builds the flat list of renderers for a survey form. Each group expands into one renderer per
 * question. In wizard mode each group also gets a numbered title before it and a divider after it.
 * Question types 1 to 6 pick the renderer class, and other types are skipped.
 * TrueFalseEditRenderer receives this factory so it can build renderers for its own sub-questions.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.widget.LinearLayout;

import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditRendererFactory {

    public final ArrayList createGroupRenderers(List groups, LinearLayout row, boolean isWizard) {
        // Raw list that may mix title and divider renderers with EditRenderers, so callers must
        // check types before calling validate.
        ArrayList renderers = new ArrayList();
        // One-based group number passed to the title together with the group count. For example,
        // the second of three groups gets 2 and 3.
        int index = 1;

        // The index advances in the loop update, so it stays in step with the group just read.
        for (Iterator iterator = groups.iterator(); iterator.hasNext(); ++index) {
            AnketQuestionGroup group = (AnketQuestionGroup) iterator.next();
            if (isWizard) {
                renderers.add(new AnketEditTitleRenderer(group.getTitle(), index, groups.size(), row));
            }

            // Every question renderer shares the same row container, and list order follows group
            // order, then question order.
            renderers.addAll(createRenderers(group.getQuestions(), row));
            if (isWizard) {
                renderers.add(new DividerEditRenderer(row));
            }
        }

        return renderers;
    }

    //bir gruba ait soruları içerir.
    public final ArrayList createRenderers(List questions, LinearLayout container) {
        // Renderers for one group's questions, kept in question order.
        ArrayList renderers = new ArrayList();
        Iterator iterator = questions.iterator();

        while (iterator.hasNext()) {
            AnketQuestionsItem question = (AnketQuestionsItem) iterator.next();
            EditRenderer renderer = null;

            // Types 1 and 5 both map to TrueFalseEditRenderer, which checks for type 5 itself to
            // add expandable sub-questions.
            switch (question.getType()) {
                case 1:
                    renderer = new TrueFalseEditRenderer(this, container, question);
                    break;
                case 2:
                    renderer = new DropDownSingleSelectEditRenderer(container, question);
                    break;
                case 3:
                    renderer = new RadioSingleSelectRenderer(container, question);
                    break;
                case 4:
                    renderer = new MultiSelectRenderer(container, question);
                    break;
                case 5:
                    renderer = new TrueFalseEditRenderer(this, container, question);
                    break;
                case 6:
                    renderer = new TextFieldRenderer(container, question);
            }

            // Unknown types leave the renderer null and add nothing, so the result can be shorter
            // than the question list.
            if (renderer != null) {
                renderers.add(renderer);
            }
        }

        return renderers;
    }
}
