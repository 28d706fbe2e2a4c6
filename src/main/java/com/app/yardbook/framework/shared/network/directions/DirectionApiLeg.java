/*
 * Gson model of one leg of a Directions route, holding that leg's steps.
 */
package com.app.yardbook.framework.shared.network.directions;

import java.util.ArrayList;
import java.util.List;

public class DirectionApiLeg {

    /**
     * Empty rather than null when the JSON has no steps key.
     */
    private List<DirectionApiStep> steps = new ArrayList<>();

    public List<DirectionApiStep> getSteps() {
        return steps;
    }
}
