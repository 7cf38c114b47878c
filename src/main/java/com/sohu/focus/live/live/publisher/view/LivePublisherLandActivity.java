/*
 * Declares no members, so it inherits all of LivePublisherActivity's behaviour.
 */
package com.sohu.focus.live.live.publisher.view;

public class LivePublisherLandActivity extends LivePublisherActivity {
}
