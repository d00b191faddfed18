/*
 * Holds one AdvancedFeatures reference in a public mutable field.
 */
package com.valvovex.event;

import com.valvovex.pay.AdvancedFeatures;

public class FeatureHolder {

    public AdvancedFeatures features;

    public FeatureHolder(AdvancedFeatures features) {
        this.features = features;
    }
    
}
