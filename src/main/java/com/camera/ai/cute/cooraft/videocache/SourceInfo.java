package com.camera.ai.cute.cooraft.videocache;

/**
 * What is known about one cached source. SourceInfoStorage and NoSourceInfoStorage only pass it
 * through, so it holds nothing yet.
 */
public class SourceInfo {
}
