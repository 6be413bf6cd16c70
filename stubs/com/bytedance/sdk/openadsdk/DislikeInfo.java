// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class DislikeInfo {

    private final List<FilterWord> filterWords = Arrays.asList(
            new FilterWord("不感兴趣"),
            new FilterWord("看过了"),
            new FilterWord("屏蔽", new FilterWord("屏蔽此广告"), new FilterWord("屏蔽此类广告")));

    DislikeInfo() {
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    // The blank ad offers no personalization prompt.
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
