// Stand-in for the host: Minecraft's packet buffer over netty bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) {
                throw new RuntimeException("VarInt too big");
            }
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeInt(pos.m_123341_());
        source.writeInt(pos.m_123342_());
        source.writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeTag(tag);
        return this;
    }

    public CompoundTag m_130260_() {
        return (CompoundTag) readTag();
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            source.writeBoolean(false);
        } else {
            source.writeBoolean(true);
            m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            m_130130_(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        ItemStack stack = new ItemStack(item, m_130242_());
        stack.m_41751_(m_130260_());
        return stack;
    }

    public void writeFluidStack(FluidStack stack) {
        stack.writeToPacket(this);
    }

    public FluidStack readFluidStack() {
        return FluidStack.readFromPacket(this);
    }

    // NBT on the wire: a type byte (0 = none, 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound), then the value.
    private void writeTag(Tag tag) {
        if (tag instanceof ByteTag t) {
            source.writeByte(1);
            source.writeByte(t.value());
        } else if (tag instanceof IntTag t) {
            source.writeByte(3);
            source.writeInt(t.value());
        } else if (tag instanceof LongTag t) {
            source.writeByte(4);
            source.writeLong(t.value());
        } else if (tag instanceof StringTag t) {
            source.writeByte(8);
            m_130070_(t.value());
        } else if (tag instanceof ListTag t) {
            source.writeByte(9);
            m_130130_(t.size());
            t.forEach(this::writeTag);
        } else if (tag instanceof CompoundTag t) {
            source.writeByte(10);
            m_130130_(t.m_128431_().size());
            for (String key : t.m_128431_()) {
                m_130070_(key);
                writeTag(t.m_128423_(key));
            }
        } else {
            source.writeByte(0);
        }
    }

    private Tag readTag() {
        byte type = source.readByte();
        switch (type) {
            case 1: return new ByteTag(source.readByte());
            case 3: return new IntTag(source.readInt());
            case 4: return new LongTag(source.readLong());
            case 8: return new StringTag(m_130277_());
            case 9: {
                ListTag list = new ListTag();
                for (int n = m_130242_(); n > 0; n--) {
                    list.add(readTag());
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (int n = m_130242_(); n > 0; n--) {
                    String key = m_130277_();
                    compound.m_128365_(key, readTag());
                }
                return compound;
            }
            default: return null;
        }
    }
}
