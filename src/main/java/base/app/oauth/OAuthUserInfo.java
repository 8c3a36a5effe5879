/*
 * One sign-in platform: the agency that logIn starts, and the label shown on its button.
 */
package base.app.oauth;

import base.app.data.DataModel;
import ext.modules.agency.Agencies;

/**
 * One sign-in platform of the entrance's grid.
 */
public class OAuthUserInfo extends DataModel.Entry {
    public final Agencies.Agency agency;
    public final String label;

    public OAuthUserInfo(Agencies.Agency agency, String label) {
        this.agency = agency;
        this.label = label;
    }
}
