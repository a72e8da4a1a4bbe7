/*
 * Describes one feedback module by its id and name, with an int flag and a list of submodules.
 */
package com.lantefen.Model.ReportFeedback;

import java.util.List;

public class FeedbackMainModules {

    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    private List<FeedbackMainModulesSubmodules> submodules;
    /**
     * Nothing in the class links is_submodule to submodules: either can be set without the other,
     * and the flag reads 0 when it was never set.
     */
    private int is_submodule;

    public int getIs_submodule() {
        return is_submodule;
    }

    public void setIs_submodule(int is_submodule) {
        this.is_submodule = is_submodule;
    }

    public List<FeedbackMainModulesSubmodules> getSubmodules() {
        return submodules;
    }

    public void setSubmodules(List<FeedbackMainModulesSubmodules> submodules) {
        this.submodules = submodules;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
