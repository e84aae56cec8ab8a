/*
 * Models the sync-media notifications that cross the native bridge as a sealed family of messages.
 * Each message can rebuild itself from a Jackson ObjectNode and write itself back through a
 * JsonGenerator. Every subclass passes a fixed type string to NativeBridgeMessage and carries a
 * playerId. Most also carry counters, flags or a nested engine-event object. A companion parse
 * reads the keys in declaration order and stops at the first missing one through throwIOFailure,
 * while serialize writes the same keys in that order after super.serialize, so output from one
 * side reads back through the matching parse; nested payloads go through their own parse and
 * serialize.
 */
package com.telnetro.nativebridge.message.syncmedia

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData
import com.telnetro.readingsystem.base.SyncMediaRangeEngineEventData
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationStateData
import com.telnetro.readingsystem.base.SyncMediaSegmentActiveEngineEventData
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.formatString
import unnamed.throwIOFailure

/**
 * Sealed, so a when over incoming notifications can be exhaustive. The type parameter is not
 * stored in this class; it is only forwarded to NativeBridgeMessage as the wire name of each
 * subclass.
 */
sealed class SyncMediaIncomingNotification(type: String) : NativeBridgeMessage(type)
{
	/**
	 * Carries only playerId and pausedStateCounter. PausedEvent below has exactly the same fields,
	 * so the two can be told apart only by their type string, not by their content.
	 */
	class PlayEvent(val playerId: Int, val pausedStateCounter: Int) : SyncMediaIncomingNotification("ISyncMediaPlayEventNotification")
	{
		companion object
		{
		
			// node.get returns null only when the key is absent, and the elvis then passes control
			// to throwIOFailure. A key that is present with a JSON null value yields a NullNode
			// instead, which passes this check and becomes 0 through asInt.
			fun parse(node: ObjectNode): PlayEvent
			{
				// asInt coerces rather than validates: {"playerId": "7"} yields 7, and text that
				// cannot be parsed yields 0. Keys are checked in order, so {"playerId": 3} fails
				// with the message that names 'pausedStateCounter'.
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing PlayEvent: 'playerId'")).asInt()
				val pausedStateCounter = (node.get("pausedStateCounter") ?: throwIOFailure("JsonParser: Property missing when parsing PlayEvent: 'pausedStateCounter'")).asInt()
				return PlayEvent(playerId, pausedStateCounter)
			}
		}
		/**
		 * Writes field names directly without calling writeStartObject, so the caller must already
		 * have opened the enclosing object. super.serialize runs first, so the base message fields
		 * come before playerId.
		 */
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("pausedStateCounter")
			generator.writeNumber(pausedStateCounter)
		}
	}
	
	/**
	 * Same fields as PlayEvent; its failure messages name PausedEvent, so a parse error shows
	 * which notification was being read.
	 */
	class PausedEvent(val playerId: Int, val pausedStateCounter: Int) : SyncMediaIncomingNotification("ISyncMediaPausedEventNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): PausedEvent
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing PausedEvent: 'playerId'")).asInt()
				val pausedStateCounter = (node.get("pausedStateCounter") ?: throwIOFailure("JsonParser: Property missing when parsing PausedEvent: 'pausedStateCounter'")).asInt()
				return PausedEvent(playerId, pausedStateCounter)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("pausedStateCounter")
			generator.writeNumber(pausedStateCounter)
		}
	}
	
	/**
	 * Shares the SyncMediaEngineEventData payload with TimelinePositionChanged, Seeking and
	 * Seeked; only the type string differs among the four.
	 */
	class SegmentFinished(val playerId: Int, val event: SyncMediaEngineEventData) : SyncMediaIncomingNotification("ISyncMediaSegmentFinishedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): SegmentFinished
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentFinished: 'playerId'")).asInt()
				// There are two failure paths here. A missing key gives the 'Property missing'
				// message. A key that is present but not an object, such as an array or a number,
				// gives the 'Expected an object' message, which formatString builds with the
				// offending node appended. Only an ObjectNode reaches the nested parse.
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentFinished: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaEngineEventData. Actual: ", it) ) }.let { SyncMediaEngineEventData.parse(it) }
				// If the nested parse returns null, the !! throws a NullPointerException here,
				// instead of failing through throwIOFailure as the checks above do.
				return SegmentFinished(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			// The braces are written here around event.serialize, so the nested payload follows
			// the same convention as this method: it writes fields only and leaves opening and
			// closing the object to its caller. Dropping either call would merge the event's
			// fields into the outer object or leave the JSON unbalanced.
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	class SegmentActive(val playerId: Int, val event: SyncMediaSegmentActiveEngineEventData) : SyncMediaIncomingNotification("ISyncMediaSegmentActiveNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): SegmentActive
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentActive: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentActive: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaSegmentActiveEngineEventData. Actual: ", it) ) }.let { SyncMediaSegmentActiveEngineEventData.parse(it) }
				return SegmentActive(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	class SegmentDurationChanged(val playerId: Int, val event: SyncMediaSegmentDurationChangedEngineEventData) : SyncMediaIncomingNotification("ISyncMediaSegmentDurationChangedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): SegmentDurationChanged
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentDurationChanged: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing SegmentDurationChanged: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaSegmentDurationChangedEngineEventData. Actual: ", it) ) }.let { SyncMediaSegmentDurationChangedEngineEventData.parse(it) }
				return SegmentDurationChanged(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * Inside SyncMediaIncomingNotification the simple name Error resolves to this nested class,
	 * not to kotlin.Error, so code in this scope that means the standard type has to qualify it.
	 */
	class Error(val playerId: Int, val event: SyncMediaErrorEngineEventData) : SyncMediaIncomingNotification("ISyncMediaErrorNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): Error
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing Error: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing Error: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaErrorEngineEventData. Actual: ", it) ) }.let { SyncMediaErrorEngineEventData.parse(it) }
				return Error(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * Unlike the event-carrying notifications, this one stores its nested payload under the key
	 * eventData. It also sends the paused state twice, as the pausedStateCounter number and as the
	 * paused flag.
	 */
	class RangeRemoved(val playerId: Int, val pausedStateCounter: Int, val paused: Boolean, val eventData: SyncMediaRangeEngineEventData) : SyncMediaIncomingNotification("ISyncMediaRangeRemovedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): RangeRemoved
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing RangeRemoved: 'playerId'")).asInt()
				val pausedStateCounter = (node.get("pausedStateCounter") ?: throwIOFailure("JsonParser: Property missing when parsing RangeRemoved: 'pausedStateCounter'")).asInt()
				// asBoolean is lenient: the text "true" gives true and a non-zero number gives
				// true. Any other value that is present, including "yes" or a NullNode, gives
				// false without failing.
				val paused = (node.get("paused") ?: throwIOFailure("JsonParser: Property missing when parsing RangeRemoved: 'paused'")).asBoolean()
				val eventData = (node.get("eventData") ?: throwIOFailure("JsonParser: Property missing when parsing RangeRemoved: 'eventData'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaRangeEngineEventData. Actual: ", it) ) }.let { SyncMediaRangeEngineEventData.parse(it) }
				return RangeRemoved(playerId, pausedStateCounter, paused, eventData!!)
			}
		}
		/**
		 * Fields are written in the order parse reads them, although parse looks keys up by name
		 * and does not depend on that order.
		 */
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("pausedStateCounter")
			generator.writeNumber(pausedStateCounter)
			generator.writeFieldName("paused")
			generator.writeBoolean(paused)
			generator.writeFieldName("eventData")
			generator.writeStartObject()
			eventData.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * The nested object travels under the key state rather than event and is read with
	 * SyncMediaReaderViewSynchronizationStateData.parse.
	 */
	class ReaderViewSynchronizationStateChanged(val playerId: Int, val state: SyncMediaReaderViewSynchronizationStateData) : SyncMediaIncomingNotification("ISyncMediaReaderViewSynchronizationStateChangedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): ReaderViewSynchronizationStateChanged
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing ReaderViewSynchronizationStateChanged: 'playerId'")).asInt()
				val state = (node.get("state") ?: throwIOFailure("JsonParser: Property missing when parsing ReaderViewSynchronizationStateChanged: 'state'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaReaderViewSynchronizationStateData. Actual: ", it) ) }.let { SyncMediaReaderViewSynchronizationStateData.parse(it) }
				return ReaderViewSynchronizationStateChanged(playerId, state!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("state")
			generator.writeStartObject()
			state.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * The only notification here with no payload besides playerId, so its parse has a single
	 * failure path: a missing 'playerId' key.
	 */
	class Ready(val playerId: Int) : SyncMediaIncomingNotification("ISyncMediaReadyNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): Ready
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing Ready: 'playerId'")).asInt()
				return Ready(playerId)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
		}
	}
	
	/**
	 * Extends the RangeRemoved shape with a rangeRemoved flag. parse checks the keys playerId,
	 * pausedStateCounter, paused, rangeRemoved and eventData in that order and reports the first
	 * one that is absent.
	 */
	class RangeEndReached(val playerId: Int, val pausedStateCounter: Int, val paused: Boolean, val rangeRemoved: Boolean, val eventData: SyncMediaRangeEngineEventData) : SyncMediaIncomingNotification("ISyncMediaRangeEndReachedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): RangeEndReached
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing RangeEndReached: 'playerId'")).asInt()
				val pausedStateCounter = (node.get("pausedStateCounter") ?: throwIOFailure("JsonParser: Property missing when parsing RangeEndReached: 'pausedStateCounter'")).asInt()
				val paused = (node.get("paused") ?: throwIOFailure("JsonParser: Property missing when parsing RangeEndReached: 'paused'")).asBoolean()
				val rangeRemoved = (node.get("rangeRemoved") ?: throwIOFailure("JsonParser: Property missing when parsing RangeEndReached: 'rangeRemoved'")).asBoolean()
				val eventData = (node.get("eventData") ?: throwIOFailure("JsonParser: Property missing when parsing RangeEndReached: 'eventData'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaRangeEngineEventData. Actual: ", it) ) }.let { SyncMediaRangeEngineEventData.parse(it) }
				return RangeEndReached(playerId, pausedStateCounter, paused, rangeRemoved, eventData!!)
			}
		}
		/**
		 * Both flags are written with writeBoolean, so they come out as JSON true or false, which
		 * asBoolean reads back unchanged.
		 */
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("pausedStateCounter")
			generator.writeNumber(pausedStateCounter)
			generator.writeFieldName("paused")
			generator.writeBoolean(paused)
			generator.writeFieldName("rangeRemoved")
			generator.writeBoolean(rangeRemoved)
			generator.writeFieldName("eventData")
			generator.writeStartObject()
			eventData.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	class TimelinePositionChanged(val playerId: Int, val event: SyncMediaEngineEventData) : SyncMediaIncomingNotification("ISyncMediaTimelinePositionChangedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): TimelinePositionChanged
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing TimelinePositionChanged: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing TimelinePositionChanged: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaEngineEventData. Actual: ", it) ) }.let { SyncMediaEngineEventData.parse(it) }
				return TimelinePositionChanged(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * Same layout as SegmentFinished; only the payload type and the type string differ.
	 */
	class Waiting(val playerId: Int, val event: SyncMediaWaitingEngineEventData) : SyncMediaIncomingNotification("ISyncMediaWaitingNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): Waiting
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing Waiting: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing Waiting: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaWaitingEngineEventData. Actual: ", it) ) }.let { SyncMediaWaitingEngineEventData.parse(it) }
				return Waiting(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	/**
	 * Seeking and Seeked below carry the same fields and the same payload type, so only the type
	 * string tells a receiver which of the two it got.
	 */
	class Seeking(val playerId: Int, val event: SyncMediaEngineEventData) : SyncMediaIncomingNotification("ISyncMediaSeekingNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): Seeking
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing Seeking: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing Seeking: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaEngineEventData. Actual: ", it) ) }.let { SyncMediaEngineEventData.parse(it) }
				return Seeking(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
	
	class Seeked(val playerId: Int, val event: SyncMediaEngineEventData) : SyncMediaIncomingNotification("ISyncMediaSeekedNotification")
	{
		companion object
		{
		
			fun parse(node: ObjectNode): Seeked
			{
				val playerId = (node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing Seeked: 'playerId'")).asInt()
				val event = (node.get("event") ?: throwIOFailure("JsonParser: Property missing when parsing Seeked: 'event'")).let { it as? ObjectNode ?: throwIOFailure(formatString("JsonParser: Expected an object when parsing SyncMediaEngineEventData. Actual: ", it) ) }.let { SyncMediaEngineEventData.parse(it) }
				return Seeked(playerId, event!!)
			}
		}
		override fun serialize(generator: JsonGenerator): Unit = run {
			super.serialize(generator)
			generator.writeFieldName("playerId")
			generator.writeNumber(playerId)
			generator.writeFieldName("event")
			generator.writeStartObject()
			event.serialize(generator)
			generator.writeEndObject()
		}
	}
}
