// Stand-in for the Kakao SDK (not served by any registry): a text message template.
package com.kakao.sdk.template.model

data class TextTemplate(
    val text: String,
    val link: Link,
    val buttons: List<*>? = null,
    val buttonTitle: String? = null
)
