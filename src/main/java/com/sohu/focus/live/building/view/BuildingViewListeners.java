package com.sohu.focus.live.building.view;

/**
 * Listeners a building's screens hand to their broker rows and dialogs.
 */
public class BuildingViewListeners {

    /**
     * What a broker row offers: chat with him (his uid), call him (his realtor id) and open his
     * profile (his uid).
     */
    public interface BrokerActionListener {
        void clickChat(String uid);

        void phoneCallToBroker(String realtorId);

        void showBrokerProfile(String uid);
    }
}
