/*
 * Produces numeric ids as decimal strings by packing the current millisecond, a datacenter id, a
 * generator id and a per-millisecond counter into one long. Both ids are fixed at construction and
 * must lie in 0..15. nextId is synchronized on the instance and keeps the last timestamp and the
 * counter as shared state. While the clock does not move backwards, one instance does not hand out
 * the same value twice.
 */
package com.miritix.framework.core.biz.integration.dao.id.support;

import com.miritix.framework.core.biz.integration.dao.id.IdGenerator;
import com.miritix.framework.core.exception.DAOException;

import java.io.Serializable;

public class SnowflakeIdGenerator implements IdGenerator {

    private long datacenterId;               // data id
    private long generatorId;                // worker id
    private long datacenterIdBits = 4L;      // data id length
    private long generatorIdBits = 4L;       // worker id length
    /**
     * -1L << 4 leaves the low four bits zero, and XOR with -1L keeps just those bits, giving 15.
     */
    private long maxDatacenterId = -1L ^ (-1L << datacenterIdBits); // max data id
    private long maxGeneratorId = -1L ^ (-1L << generatorIdBits);   // max worker id
    private long sequenceBits = 12L;         // sequence id length
    /**
     * The same trick with 12 bits gives 4095, so up to 4096 ids share one millisecond.
     */
    private long sequenceMask = -1L ^ (-1L << sequenceBits);       // max sequence value
    private long datacenterIdLeftShift = sequenceBits + generatorIdBits;  // 12+4=16 dataCenterLeft
    private long generatorIdLeftShift = sequenceBits;                    // 12  workerLeft
    private long timestampLeftShift = sequenceBits + generatorIdBits + datacenterIdBits;  // 12+4+4=20 timeStampLeft
    private long sequence = 0L;              // next sequence id to generate
    private long lastTimestamp = -1L;        // last millisecond
    /**
     * Zero means the timestamp part is raw milliseconds since the Unix epoch.
     */
    private long twepoch = 0L;                 // start timestamp

    public SnowflakeIdGenerator() {
        this(0, 0);
    }

    /**
     * Arguments come generator first, then datacenter; either outside 0..15 raises
     * IllegalArgumentException.
     */
    public SnowflakeIdGenerator(long generatorId, long datacenterId) {
        // sanity check for generatorId
        if (generatorId > maxGeneratorId || generatorId < 0) {
            throw new IllegalArgumentException(String.format("generator Id can't be greater than %d or less than 0", maxGeneratorId));
        }
        if (datacenterId > maxDatacenterId || datacenterId < 0) {
            throw new IllegalArgumentException(String.format("datacenter Id can't be greater than %d or less than 0", maxDatacenterId));
        }

        this.generatorId = generatorId;
        this.datacenterId = datacenterId;
    }


    // ================================================================================================
    // Algorithm
    // ================================================================================================
    /**
     * Generate 64b length(position valuer)
     *
     * @return long
     */
    private synchronized long nextId() {
        long timestamp = currentTimestamp();

        // A clock that moved backwards is refused with an unchecked RuntimeException rather than
        // DAOException, since reusing an older millisecond could repeat an earlier id.
        if (timestamp < lastTimestamp) {
            throw new RuntimeException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds", lastTimestamp - timestamp));
        }


        if (lastTimestamp == timestamp) {
            // Masking wraps the counter from 4095 back to 0. A zero after the increment means this
            // millisecond is used up, so the call spins until the next one and starts it at
            // sequence 0.
            sequence = (sequence + 1) & sequenceMask;
            if (sequence == 0) {
                timestamp = nextTimestamp(lastTimestamp);
            }
        } else {
            sequence = 0L;
        }

        lastTimestamp = timestamp;

        // Example: millisecond 1000, datacenter 1, generator 2 and sequence 3 give
        // (1000<<20)|(1<<16)|(2<<12)|3 = 1048649731.
        return ((timestamp - twepoch) << timestampLeftShift) |
            (datacenterId << datacenterIdLeftShift) |
            (generatorId << generatorIdLeftShift) |
            sequence;
    }

    /**
     * Generate timestamp which new than last time
     *
     * @param lastTimestamp
     * @return long
     */
    private long nextTimestamp(long lastTimestamp) {
        long timestamp = currentTimestamp();
        // Busy-waits, re-reading the clock, until it passes the given millisecond.
        while (timestamp <= lastTimestamp) {
            timestamp = currentTimestamp();
        }
        return timestamp;
    }

    /**
     * current timestamp
     */
    private long currentTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public Serializable generate() throws DAOException {
        return String.valueOf(nextId());
    }
}
