// Stand-in of the outside framework's UpdateInfo: the latest version the init request reports.
package org.aurora.derive.update;

import org.aurora.derive.model.ActionInfo;
import org.aurora.library.json.JsonField;

public class UpdateInfo extends ActionInfo {
    @JsonField(name = "version_code")
    public int versionCode;

    @JsonField(name = "update_content")
    public String updateContent;

    /** 1 forced update, 0 optional. */
    @JsonField(name = "force_update")
    public int forceUpdate;
}
