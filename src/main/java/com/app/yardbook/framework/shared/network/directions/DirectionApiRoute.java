/*
 * Gson model of one Directions route, holding the legs it is made of.
 */
package com.app.yardbook.framework.shared.network.directions;

import java.util.ArrayList;
import java.util.List;

public class DirectionApiRoute {

    /**
     * Empty rather than null when the JSON has no legs key.
     */
    private List<DirectionApiLeg> legs = new ArrayList<>();

    public List<DirectionApiLeg> getLegs() {
        return legs;
    }
}
