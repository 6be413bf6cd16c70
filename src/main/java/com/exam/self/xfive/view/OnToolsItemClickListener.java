/*
 * A callback for a tap on a tools entry, giving its group position, its child position and its
 * model.
 */
package com.exam.self.xfive.view;

import com.exam.self.xfive.entity.ToolsModel;

public interface OnToolsItemClickListener {
    void onToolsItemClick(int groupPosition, int childPosition, ToolsModel child);
}
