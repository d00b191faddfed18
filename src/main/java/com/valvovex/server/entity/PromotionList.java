/*
 * Groups carrier and distributor plans; both lists stay null until something assigns them.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;

public class PromotionList {

    public ArrayList<CarrierPlan> carrier;
    public ArrayList<DistributorPlan> distributor;
}
