package app.campaigns;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;

/**
 * The campaigns and products list screen. Only MainActivity's toolbar set-up names it; nothing
 * opens it.
 */
public class CampaignsListFragment extends BaseFragment {
}
